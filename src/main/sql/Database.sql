-- Builds src/main/assets/Database.db3, the database that main copies to the device on first start:
--   rm -f src/main/assets/Database.db3 && sqlite3 src/main/assets/Database.db3 < src/main/sql/Database.sql
-- Only the tables and columns that the code in src/main/java uses. The columns and tables that
-- main.Activity_Create adds itself (its ALTER TABLE ... ADD and CREATE TABLE statements) are left out
-- on purpose, so that those statements succeed: pedido.feira/naRota/envioAutomatico/motivo_fora_rota,
-- pedido_item.idEncarte, visitas.naRota, historicopedido.pedidolocal/pesoLiq/ordemFornecimento,
-- historicopedidoitem.qtFaturada, pedido_aprovacao.observacao/supervisor/prazoEntrega/utilizaVerba/
-- utilizaFlex, pedido_aprovacao_item.perc/qt_vendida/preco_vendido/ult_fat,
-- condicao_cliente.idBonificacao, tabela_preco.permiteDesconto, desconto_escalonado.grupo_bda,
-- condicao_pagamento.parcelas, and the tables bonificacao_resumo, nota_fiscal, nfs_par,
-- motivo_fora_rota, grupo_desconto_bda, mensagem, resumo_pedidos, rateio_produto, cota_cliente_dia,
-- saldo_flex.
-- Column names are spelled as the code reads them (cursor reads by name are case-sensitive).
-- DEFAULT '' / 0 marks columns that the code trims, compares or parses, where NULL would crash it.
-- Column order matters where the code reads by position: PARAMETRO (VALOR is column 1),
-- pedido_aprovacao (columns 0-12), statuspedido (id, description).
-- Business rows (clients, routes, prices...) come from the server import; only the rows the app
-- needs to start are inserted here.

BEGIN;

-- One row, read as the first row everywhere. TIPO_USUARIO -1 = no user configured yet.
CREATE TABLE CONFIGURACOES (CD_USUARIO TEXT DEFAULT '', DS_SENHA TEXT DEFAULT '',
  TIPO_USUARIO INTEGER DEFAULT -1, ID_AMBIENTE TEXT DEFAULT 'N', END_ACESSO TEXT DEFAULT '',
  END_AMBIENTE TEXT DEFAULT '', END_VERSAO TEXT DEFAULT '', ALCADA TEXT DEFAULT '',
  ULTIMA_DATA INTEGER DEFAULT 0);

-- Key/value settings (utils._get_parametro / _set_parametro): keys upper-case, value = column 1.
CREATE TABLE PARAMETRO (CHAVE TEXT, VALOR TEXT);

-- Orders typed on the device (dataPedidoLocal 'dd/MM/yyyy HH:mm:ss', dataEmbarque 'yyyy-MM-dd').
CREATE TABLE pedido (pedidoLocal INTEGER, cliente INTEGER, empresa TEXT DEFAULT '',
  filial TEXT DEFAULT '', operacaoVenda TEXT DEFAULT '', ies_finalidade TEXT DEFAULT '',
  dataPedidoLocal TEXT DEFAULT '', totalPedido REAL DEFAULT 0, observacao TEXT DEFAULT '',
  ordemFornecimento TEXT DEFAULT '', frete TEXT DEFAULT '', status TEXT DEFAULT '',
  tabelaPreco TEXT DEFAULT '', condicaoPagto TEXT DEFAULT '', motivoBloqueio TEXT DEFAULT '',
  tipoPedido TEXT DEFAULT '', idEndereco TEXT DEFAULT '', dataEmbarque TEXT DEFAULT '',
  idCondFat TEXT DEFAULT '', onAndroid INTEGER);

-- Order items (prazoVencimento 'dd/MM/yyyy' or '').
CREATE TABLE pedido_item (pedidoLocal INTEGER, sequencia INTEGER, produto TEXT DEFAULT '',
  preco REAL DEFAULT 0, precoBase REAL DEFAULT 0, quantidade REAL DEFAULT 0,
  quantidadeKG REAL, prazoVencimento TEXT DEFAULT '', obs TEXT DEFAULT '');

-- Visits (data 'dd/MM/yyyy HH:mm:ss'; tipo 'V' visit, 'P' order; enviado 'E' = sent).
CREATE TABLE visitas (cliente INTEGER, data TEXT DEFAULT '', tipo TEXT DEFAULT '',
  motivo TEXT DEFAULT '', observacao TEXT DEFAULT '', pedido TEXT DEFAULT '',
  enviado TEXT DEFAULT '', latitude TEXT DEFAULT '', longitude TEXT DEFAULT '');

-- Market surveys (data 'yyyy-MM-dd'; dados = JSON array of {CD_MARCA, VALOR, DATAFAB}).
CREATE TABLE pesquisa_mercado (data TEXT DEFAULT '', cliente INTEGER, produto TEXT DEFAULT '',
  dados TEXT DEFAULT '[]');

-- Orders waiting for approval. Read by position 0-12 (0 pedidoLocal, 3 client, 5 city, 8 seller,
-- 9/10 payment term code/description, 11 typed total, 12 base total); main appends observacao,
-- supervisor, prazoEntrega, utilizaVerba, utilizaFlex.
CREATE TABLE pedido_aprovacao (pedidoLocal INTEGER, dataPedidoLocal TEXT, cliente INTEGER, nomeCliente TEXT,
  status TEXT DEFAULT '', cidade TEXT, estado TEXT, empresa TEXT, vendedor TEXT, condicaoPagto TEXT,
  dsCondicaoPagto TEXT, totalPedido REAL, totalBase REAL);

-- Items of those orders (prazoVencimento ISO; status 'A' = item approved); main appends perc,
-- qt_vendida, preco_vendido, ult_fat.
CREATE TABLE pedido_aprovacao_item (pedidoLocal INTEGER, produto TEXT, nome TEXT, quantidadeKG REAL,
  preco REAL DEFAULT 0, precoBase REAL DEFAULT 0, desconto REAL, prazoVencimento TEXT,
  status TEXT DEFAULT '', observacao TEXT DEFAULT '');

-- Imported master data.
CREATE TABLE cliente (idCliente INTEGER, nome TEXT DEFAULT '', nomeFantasia TEXT DEFAULT '',
  cidade TEXT DEFAULT '', estado TEXT DEFAULT '', latitude REAL DEFAULT '',
  longitude REAL DEFAULT '', liberadoVenda INTEGER);
CREATE TABLE roteiro (cliente INTEGER, ordem INTEGER, data_proxima_visita TEXT);          -- 'yyyy-MM-dd'
CREATE TABLE titulos (cliente INTEGER, filial TEXT, numeroTitulo TEXT, dataVencimento TEXT, saldo REAL,
  atraso INTEGER);                                                                         -- atraso: days overdue
CREATE TABLE credito_cliente (cliente INTEGER, valorCreditoConcedido REAL, saldoLimite REAL,
  dataUltimaFatura TEXT, diasAtraso INTEGER, valorDebitoVencido REAL, valorDebitoVencer REAL,
  valorJurosNaoPago REAL);
CREATE TABLE historicopedido (empresa TEXT, pedido INTEGER, cliente INTEGER, filial TEXT, tipo TEXT,
  statusPedido INTEGER, dataPedido TEXT DEFAULT '', dataAlteracao TEXT, totalPedido REAL DEFAULT 0);
CREATE TABLE historicopedidoitem (empresa TEXT, pedido INTEGER, statusPedido INTEGER, quantidade REAL, total REAL);
CREATE TABLE statuspedido (idStatusPedido INTEGER, descricao TEXT, logix TEXT);
CREATE TABLE tipo_pedido (idTipo TEXT, dsTipo TEXT);
CREATE TABLE produto (idProduto TEXT, nome TEXT, unidadeComercial TEXT, quantidadeEmbalagem REAL, idSegmento TEXT,
  filial TEXT, grupo TEXT);
CREATE TABLE preco_base (tabela TEXT, produto TEXT, valor REAL);
CREATE TABLE segmento (idSegmento TEXT, dsSegmento TEXT);
CREATE TABLE motivovisita (codigo TEXT, descricao TEXT);
CREATE TABLE bloqueio_produto (produto TEXT);                                              -- main indexes produto

-- Tables the import clears whose columns the code in this tree never names: main adds the one
-- column it knows to the first four; the rest get a single placeholder column.
CREATE TABLE condicao_cliente (id TEXT);
CREATE TABLE tabela_preco (id TEXT);
CREATE TABLE condicao_pagamento (id TEXT);
CREATE TABLE desconto_escalonado (id TEXT);
CREATE TABLE cidade (id TEXT);
CREATE TABLE cliente_endereco (id TEXT);
CREATE TABLE estado (id TEXT);
CREATE TABLE estoque (id TEXT);
CREATE TABLE filial (id TEXT);
CREATE TABLE frete (id TEXT);
CREATE TABLE grupo (id TEXT);
CREATE TABLE impostos_fixos (id TEXT);
CREATE TABLE operacaovenda (id TEXT);
CREATE TABLE ordem_coluna (id TEXT);
CREATE TABLE ordem_precos (id TEXT);
CREATE TABLE permissao (id TEXT);
CREATE TABLE preco_condicao_fixo (id TEXT);
CREATE TABLE preco_especifico (id TEXT);
CREATE TABLE subgrupo (id TEXT);
CREATE TABLE tipologia (id TEXT);
CREATE TABLE produto_parcial (id TEXT);
CREATE TABLE meta (id TEXT);
CREATE TABLE preco_frete (id TEXT);
CREATE TABLE preco_logistico (id TEXT);
CREATE TABLE tipo_frete (id TEXT);
CREATE TABLE horario_corte (id TEXT);
CREATE TABLE parametros_comissao (id TEXT);
CREATE TABLE forma_pagto (id TEXT);
CREATE TABLE lista_produto (id TEXT);
CREATE TABLE escalonado_grupo (id TEXT);
CREATE TABLE escalonado_produto (id TEXT);
CREATE TABLE marca (id TEXT);
CREATE TABLE marca_produto (id TEXT);
CREATE TABLE mes (id TEXT);
CREATE TABLE acompanhamento (id TEXT);
CREATE TABLE informacoes (id TEXT);

-- Rows the app needs to start. No user yet: the user enters CD_USUARIO/DS_SENHA/TIPO_USUARIO in the
-- settings screen. main rewrites END_VERSAO, END_ACESSO, END_AMBIENTE and ID_AMBIENTE at start.
-- ULTIMA_DATA 0 = no data import yet (clients open only after today's import).
INSERT INTO CONFIGURACOES (CD_USUARIO, DS_SENHA, TIPO_USUARIO, ID_AMBIENTE, END_ACESSO, END_AMBIENTE, END_VERSAO,
  ALCADA, ULTIMA_DATA) VALUES ('', '', -1, 'N', '', '', '', '', 0);

-- Settings read but never written by the app (the import may replace them).
INSERT INTO PARAMETRO (CHAVE, VALOR) VALUES
  ('HORARIO_INICIAL', '00:00'),           -- HH:mm, start of the allowed window
  ('HORARIO_FINAL', '23:59'),             -- HH:mm, end of the allowed window
  ('ROTEIRO_OBRIGATORIO', 'N'),           -- S = only clients on today's route
  ('VALIDA_GPS', 'N'),                    -- S = check the distance to the client
  ('DISTANCIA_GPS', '500'),               -- metres allowed when VALIDA_GPS = S
  ('TEMPO_TRANSMISSAO_PEDIDO', '30');     -- minutes before an order is sent automatically

COMMIT;
